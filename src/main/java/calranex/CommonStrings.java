package calranex;

import java.util.Arrays;
import java.util.List;

/**
 * Word lists that keep the dependency analyzers from taking a too general name for a product.
 */
public class CommonStrings {

	private static final List<String> commonWords = Arrays.asList("core", "common", "commons", "api", "microsoft",
			"windows", "util", "utils", "lib", "library", "libraries", "client", "server", "service", "services",
			"framework", "runtime", "system", "main", "app", "application", "base", "shared", "tools", "tool",
			"plugin", "plugins", "module", "modules", "sdk", "driver", "setup", "installer", "update", "data",
			"test", "tests", "demo", "sample", "example", "parent", "root", "project", "component", "components");

	// placeholder names of templates, samples and tests, never a real product
	private static final List<String> excludeNames = Arrays.asList("example", "examples", "sample", "samples",
			"demo", "test", "tests", "my-app", "myapp", "my-project", "com.example", "org.example", "com.mycompany.app");

	/**
	 * True when the name is too common a word to be a product name.
	 */
	static boolean CheckCommonWords(String product)
	{
		return commonWords.contains(product.trim().toLowerCase());
	}

	/**
	 * True when the product read from the file is a placeholder name (the list is by product; the
	 * file name is not needed by it).
	 */
	static boolean CheckExcludeNames(String fileName, String product)
	{
		return excludeNames.contains(product.trim().toLowerCase());
	}
}
