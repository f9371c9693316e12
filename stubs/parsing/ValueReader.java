// Stand-in for Lottie's ColorParser side of ValueParser: reads a colour from a JSON reader.
package parsing;

import java.io.IOException;

import tokens.TokenReader;

public interface ValueReader {
    int readColor(TokenReader reader, float scale) throws IOException;
}
