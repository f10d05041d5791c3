/*
 * Carries the fields of a push token registration and serializes them to JSON in toString. Each
 * field name is used as the key exactly as written, so UserId, RegId and PhoneType are capitalized
 * while the device fields start in lower case.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class GcmTokenRegistrationSubmission {
    /**
     * UserId is a primitive int, so it is always written, as 0 if it was never set. The String
     * fields are left out of the JSON while they are null.
     */
    private int UserId;
    private String RegId;
    private String PhoneType;
    private String deviceModel;
    private String deviceName;
    private String deviceUUID;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        this.UserId = userId;
    }

    public String getRegId() {
        return RegId;
    }

    public void setRegId(String RegId) {
        this.RegId = RegId;
    }

    public String getPhoneType() {
        return PhoneType;
    }

    public void setPhoneType(String phoneType) {
        PhoneType = phoneType;
    }

    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }
}
