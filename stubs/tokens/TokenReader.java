// Stand-in for Lottie's JsonReader as app.session.ColorHelper reads it: peekToken gives the token code (1 BEGIN_ARRAY .. 10 END_DOCUMENT).
package tokens;

import java.io.IOException;
import java.io.Reader;

import app.json.JsonReader;

public class TokenReader extends JsonReader {
    public TokenReader(Reader in) {
        super(in);
    }

    public int peekToken() throws IOException {
        return peek();
    }
}
