/*
 * Holds finding texts as compile-time String constants, grouped in nested classes with one class
 * per kind of finding, so several rules can fill a FindingsData with the same category, title,
 * description and recommendation and report identical wording.
 */
package calranex;

/**
 * Shared texts of findings that several rules raise.
 */
public class FindingsDescriptionConstants {

	public static class hardCodedPassword
	{
		/**
		 * One string that lists two CWE identifiers separated by a comma, not a single identifier.
		 */
		public static final String cweID = "CWE-259, CWE-798";
		public static final String category = "Hard-coded Credentials";
		public static final String subcategory = "Password";
		public static final String title = "Use of Hard-coded Credentials";
		public static final String description = "The code contains a hard-coded password, secret or key. Anyone who can read the code or the built program can recover it and use it, and it cannot be changed without a new release.";
		public static final String recommendation = "Do not keep credentials in the code. Read them at run time from a protected configuration, an environment variable or a secrets manager.";
	}
}
