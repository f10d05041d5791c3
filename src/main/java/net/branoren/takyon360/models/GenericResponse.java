/*
 * Holds just the status code and message of a server reply. fromJson lets Gson fill them from the
 * keys StatusCode and StatusMessage, leaves 0 and null when a key is missing, and returns null for
 * empty input.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class GenericResponse {
    /**
     * StatusCode : 200
     * StatusMessage : success
     */

    private int StatusCode;
    private String StatusMessage;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public static GenericResponse fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, GenericResponse.class);
    }

}
