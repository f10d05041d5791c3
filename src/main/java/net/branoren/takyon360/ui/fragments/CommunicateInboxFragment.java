package net.branoren.takyon360.ui.fragments;

import net.branoren.takyon360.utils.Constant;

/**
 * The page of the received mails.
 */
public class CommunicateInboxFragment extends CommunicateBoxFragment {

    public CommunicateInboxFragment() {
        super(Constant.INBOX);
    }
}
