package calranex;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * Checks the signature of a custom data file: the sibling .json.sig holds a SHA256withRSA
 * signature of the .json.gz bytes, made with the key whose public half is /calranex/feeds.pub.
 */
public class CodeSign {

	/**
	 * Returns false on a missing file, a wrong signature or any error.
	 */
	public boolean VerifyFileSignature(String absolutePathOfJsonGz)
	{
		try
		{
			byte[] data = Files.readAllBytes(Paths.get(absolutePathOfJsonGz));
			byte[] sig = Files.readAllBytes(Paths.get(absolutePathOfJsonGz.replaceAll("\\.json\\.gz$", ".json.sig")));

			String pem;
			try (InputStream input = CodeSign.class.getResourceAsStream("/calranex/feeds.pub"))
			{
				pem = new String(input.readAllBytes(), StandardCharsets.US_ASCII);
			}

			pem = pem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replaceAll("\\s", "");
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));

			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(key);
			verifier.update(data);
			return verifier.verify(sig);
		}
		catch (Exception ex)
		{
			if (Calranex.configData.debug == true)
			{
				Calranex.DisplayMessage("Signature check failed for " + absolutePathOfJsonGz + ". " + ex.getMessage());
				ex.printStackTrace();
			}
			return false;
		}
	}
}
