// Stand-in for the picture selector library's SelectModel: only the value this app uses.
package com.shop.pictureselector;

/** Selection mode of the picker; the app only uses multi-selection. */
public enum SelectModel {
    MULTI
}
