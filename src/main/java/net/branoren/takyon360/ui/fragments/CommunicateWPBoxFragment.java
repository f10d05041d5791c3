package net.branoren.takyon360.ui.fragments;

import net.branoren.takyon360.utils.Constant;

/**
 * The page of the weekly-plan mails.
 */
public class CommunicateWPBoxFragment extends CommunicateBoxFragment {

    public CommunicateWPBoxFragment() {
        super(Constant.WPBOX);
    }
}
