package com.zenvevel.projectmanager.uitls.edit;

/**
 * Receives the edits AitManager asks for on the input field.
 */
public interface AitTextChangeListener {

    /**
     * Insert content at start; length is content's length.
     */
    void onTextAdd(String content, int start, int length);

    /**
     * A mention of length characters began at start and one of its characters has just been
     * deleted: remove the remaining length - 1 characters.
     */
    void onTextDelete(int start, int length);

    /**
     * An "@" was typed at curPos - 1: pick the people to mention.
     */
    void onSelect();
}
