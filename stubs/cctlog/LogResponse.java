/*
 * Stand-in for Google's data transport library's internal log upload response, under the name that app/support/DelegatingCallback.java
 * uses; no registry serves it in that form. Only the members that DelegatingCallback touches.
 */
package cctlog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public class LogResponse {
    /** Reads a response of the form {"nextRequestWaitMillis": n}. */
    public static LogResponse fromJson(Reader reader) throws IOException {
        StringBuilder json = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            json.append(line);
        }
        try {
            return new LogResponseValue(new JSONObject(json.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
