// Stand-in for Decoder.BASE64Encoder (the sun.misc-style encoder): base64 in MIME style, lines of 76 characters
// separated by "\n".
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
    }
}
