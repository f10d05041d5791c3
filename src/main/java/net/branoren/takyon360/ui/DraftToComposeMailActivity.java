/*
 * A draft opened from the draft list: the compose screen with the draft's subject and body filled
 * in, sent or saved like a new mail. Both name the draft as their parent message, so that the
 * server puts the sent mail or the saved draft in the draft's place.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;

public class DraftToComposeMailActivity extends ComposeNewMailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("TYPE", "NEW");
        super.onCreate(savedInstanceState);
        editTextSubject.setText(getIntent().getStringExtra("MESSAGE_SUB"));
        mEditor.setHtml(getIntent().getStringExtra("MESSAGE_DETAIL"));
        int draftId = Integer.parseInt(getIntent().getStringExtra("MESSAGE_ID"));
        composeMailSubmission.setParentMsgId(draftId);
        draftMailSubmission.setParentMsgId(draftId);
    }
}
