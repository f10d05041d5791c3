package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.CommunicateBoxEvent;
import net.branoren.takyon360.models.CommunicateDraftSubmission;
import net.branoren.takyon360.models.CommunicateResponse;
import net.branoren.takyon360.utils.ApiClient;
import net.branoren.takyon360.utils.Constant;

import retrofit2.Call;

/**
 * Loads a page of the inbox, the sent box or the weekly-plan box; its events name the box.
 */
public class CommunicateBoxJob extends ApiJob<CommunicateResponse> {

    private final CommunicateDraftSubmission communicateDraftSubmission;
    private final int messageBox;

    public CommunicateBoxJob(CommunicateDraftSubmission communicateDraftSubmission, int messageBox) {
        this.communicateDraftSubmission = communicateDraftSubmission;
        this.messageBox = messageBox;
    }

    @Override
    protected Call<CommunicateResponse> call() {
        if (messageBox == Constant.OUTBOX) {
            return ApiClient.getApi().sentBox(communicateDraftSubmission);
        } else if (messageBox == Constant.WPBOX) {
            return ApiClient.getApi().weeklyPlanBox(communicateDraftSubmission);
        }
        return ApiClient.getApi().inbox(communicateDraftSubmission);
    }

    @Override
    protected Object success(CommunicateResponse response) {
        return new CommunicateBoxEvent.Success(response, messageBox);
    }

    @Override
    protected Object fail(String ex) {
        return new CommunicateBoxEvent.Fail(ex, messageBox);
    }
}
