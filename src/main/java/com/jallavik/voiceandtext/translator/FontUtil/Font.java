/*
 * Declares an empty class with no fields or methods.
 */
package com.jallavik.voiceandtext.translator.FontUtil;

public class Font {
}
