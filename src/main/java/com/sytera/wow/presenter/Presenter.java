package com.sytera.wow.presenter;

/**
 * Interface representing a Presenter in a model view presenter (MVP) pattern.
 */
public interface Presenter {

    /**
     * Lifecycle hook for when the view resumes.
     */
    void resume();

    /**
     * Lifecycle hook for when the view pauses.
     */
    void pause();


    /**
     * Lifecycle hook for when the view is destroyed.
     */
    void destroy();
}
