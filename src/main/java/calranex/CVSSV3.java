package calranex;

/**
 * The CVSS v3 vector and score of a vulnerability.
 */
public class CVSSV3 {

	public String vectorString = "";
	public float score = 0;
}
