/*
 * Declares a single call turning a JSON object and context into a ParseResult.
 */
package app.parse;

import org.json.JSONException;
import org.json.JSONObject;

import common.ParseContext;
import model.ParseResult;

public interface ResponseParser {
    ParseResult parse(ParseContext context, JSONObject json) throws JSONException;
}
