/*
 * Lists four view kinds: brush drawing, text, image and emoji.
 */
package com.app.anxietytracker.utils;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI,
}
