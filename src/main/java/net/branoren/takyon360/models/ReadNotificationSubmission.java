/*
 * Carries a user id, a module code and a process id, turned into JSON by toString.
 */
package net.branoren.takyon360.models;

import com.google.gson.Gson;

public class ReadNotificationSubmission {

    private String UserId;

    private String ModuleCode;
    private int ProcessId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getModuleCode() {
        return ModuleCode;
    }

    public void setModuleCode(String ModuleCode) {
        this.ModuleCode = ModuleCode;
    }

    public int getProcessId() {
        return ProcessId;
    }

    public void setProcessId(int ProcessId) {
        this.ProcessId = ProcessId;
    }

    /**
     * Gson uses the field names UserId, ModuleCode and ProcessId as keys; ProcessId is written as
     * 0 when never set.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
