package com.hj.jinkao.questions.bean;

/**
 * Posted when a note has been deleted.
 */
public class DeleteNoteEvent {
    private int noteId;

    public DeleteNoteEvent(int noteId) {
        this.noteId = noteId;
    }

    public int getNoteId() {
        return noteId;
    }
}
