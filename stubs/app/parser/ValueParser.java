// Stand-in for Lottie's ValueParser: turns the value at a JSON reader into T, with a scale for sizes.
package app.parser;

import java.io.IOException;

import app.json.JsonReader;

public interface ValueParser<T> {
    T convert(JsonReader reader, float scale) throws IOException;
}
