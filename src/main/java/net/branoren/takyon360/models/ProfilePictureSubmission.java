/*
 * Carries a profile picture upload: the user id, a file name and the image bytes as a Base64
 * string, serialized by toString through Gson. Base64 makes the text about four thirds the size of
 * the bytes, so 3000 bytes become 4000 characters.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ProfilePictureSubmission {
    /**
     * Image : the picture's bytes, Base64-encoded
     */

    private String UserId;
    private String FileName;
    private String Image;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
