package calranex;

/**
 * Settings taken from the command line.
 */
public class ConfigData {

	public boolean debug = false;
	public boolean scanComments = false;
	public boolean suppressOutput = false;
}
