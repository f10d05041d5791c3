/*
 * Requests FTP details with an FtpSubmission. No call is made at construction, because ftpDetails
 * sits in a lambda passed up with the FtpDetailsEvent Success and Fail constructors.
 */
package net.branoren.takyon360.jobs;

import net.branoren.takyon360.events.FtpDetailsEvent;
import net.branoren.takyon360.models.FtpDetailsResponse;
import net.branoren.takyon360.models.FtpSubmission;
import net.branoren.takyon360.utils.ApiClient;

public class FtpDetailsJob extends ApiJob<FtpDetailsResponse> {

    public FtpDetailsJob(FtpSubmission ftpSubmission) {
        super(() -> ApiClient.getApi().ftpDetails(ftpSubmission),
                FtpDetailsEvent.Success::new, FtpDetailsEvent.Fail::new);
    }
}
