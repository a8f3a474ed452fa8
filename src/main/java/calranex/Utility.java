package calranex;

/**
 * Helpers shared by the analyzers and the rules.
 */
public class Utility {

	// [issue-3 stream helpers]

	// [issue-4 hashes and versions]

	// [issue-5 binary helpers]

	// [issue-6 text helpers]
}
