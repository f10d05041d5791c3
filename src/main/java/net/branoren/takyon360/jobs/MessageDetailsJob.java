package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.GetMessageDetailsEvent;
import net.branoren.takyon360.models.MessageDetailsResponse;
import net.branoren.takyon360.models.MessageDetailsSubmission;
import net.branoren.takyon360.utils.ApiClient;

import retrofit2.Call;

public class MessageDetailsJob extends ApiJob<MessageDetailsResponse> {

    private final MessageDetailsSubmission messageDetailsSubmission;

    public MessageDetailsJob(MessageDetailsSubmission messageDetailsSubmission) {
        this.messageDetailsSubmission = messageDetailsSubmission;
    }

    @Override
    protected Call<MessageDetailsResponse> call() {
        return ApiClient.getApi().messageDetails(messageDetailsSubmission);
    }

    @Override
    protected Object success(MessageDetailsResponse response) {
        return new GetMessageDetailsEvent.Success(response);
    }

    @Override
    protected Object fail(String ex) {
        return new GetMessageDetailsEvent.Fail(ex);
    }
}
