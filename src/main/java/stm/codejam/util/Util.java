package stm.codejam.util;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class Util {
	public static final String DATA_DIR = "./data";

    public static final class FileInfo {
        public Reader reader;
        public String fileName;
        public String pathName;
    }

    protected static String[] infixes = { "large", "small", "micro" };

    /**
     * Finds and open input file dependent on the pattern given.
     * 
     * @param path the path to search in
     * @param filePattern the file name pattern
     * @return a FileInfo structure
     * @throws IOException
     */
    public static FileInfo findInput(String path, String filePattern) throws IOException {
    	File root = new File(DATA_DIR);
    	File dir = new File(root, path);
    	File hierarchical;
    	// Any dot after the first character means a package name, so the parent package directory
    	// is also searched.
    	if (path.lastIndexOf('.') > 0) {
    		hierarchical = new File(root, path.substring(0, path.lastIndexOf('.')));
    	} else {
    		hierarchical = dir;
    	}
        FileInfo result = new FileInfo();
        URI uri = null;
        File file = null;
        // Stops at the first infix whose file was found, whether in the directory, the parent
        // directory or the classpath.
        for (int i = 0; i < infixes.length && uri == null && (file == null || !file.exists()); i++) {
            result.fileName = String.format(filePattern, infixes[i]);
            file = new File(dir, result.fileName);
            if (file.exists()) {
                result.reader = new FileReader(file);
                result.pathName = dir.getCanonicalPath();
            	// Skips the other lookups; the loop condition then sees that the file exists and
            	// ends.
            	continue;
            }
            file = new File(hierarchical, result.fileName);
            if (file.exists()) {
            	result.reader = new FileReader(file);
            	result.pathName = hierarchical.getCanonicalPath();
            } else {
	            // look the file up as a classpath resource; a package name becomes an absolute
	            // resource path
	            String resource = path.lastIndexOf('.') > 0 ? "/" + path.replace('.', '/') : path;
	            uri = getUri(resource + (resource.endsWith("/") ? "" : "/") + result.fileName);
	            if (uri != null) {
	                result.reader = new InputStreamReader(uri.toURL().openStream());
	                // For a classpath resource, pathName keeps the given path and not a canonical
	                // directory.
	                result.pathName = path;
	            }
            }
        }
        return result;
    }

    /**
     * Gets the URI.
     * 
     * @param name the name
     * @return the URI
     */
    public static URI getUri(String name) {
        // A name starting with "/" is looked up from the classpath root; otherwise it is relative
        // to this package.
        URL url = InputReader.class.getResource(name);
        if (url == null) {
            return null;
        }
        URI uri = null;
        try {
            uri = url.toURI();
        } catch (URISyntaxException e) {
        }
        return uri;
    }
}
