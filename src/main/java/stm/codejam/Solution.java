package stm.codejam;

/**
 * Interface implemented by CodeJam solutions
 */
public interface Solution {
	
}
