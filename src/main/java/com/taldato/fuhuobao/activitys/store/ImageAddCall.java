/*
 * Callback for adding or clearing the image at a given list position.
 */
package com.taldato.fuhuobao.activitys.store;

public interface ImageAddCall {
    void addImage(int position);

    void cleanImage(int position);
}
