package net.branoren.takyon360.ui.fragments;

import net.branoren.takyon360.utils.Constant;

/**
 * The page of the mails the user sent.
 */
public class CommunicateSentBoxFragment extends CommunicateBoxFragment {

    public CommunicateSentBoxFragment() {
        super(Constant.OUTBOX);
    }
}
