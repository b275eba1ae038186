/*
 * Rejects any insertion that contains a character from CJK ideograph, general or CJK punctuation,
 * or half-width/full-width blocks, or that matches the symbol pattern. Returning "" drops the
 * whole inserted text, and returning null keeps it unchanged, per the InputFilter contract.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/* Rejects input containing CJK characters, CJK/full-width punctuation or emoji. */
public class CjkInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(source.charAt(i));
            boolean isCjk = (unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || unicodeBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION || unicodeBlock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || unicodeBlock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS);
            // The flag 66 is CASE_INSENSITIVE plus UNICODE_CASE. The matcher runs over the whole
            // source, not only char i, so a match anywhere rejects the insertion on the first
            // pass.
            Matcher matcher = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", 66).matcher(source);
            if (isCjk || matcher.find()) {
                return "";
            }
        }
        return null;
    }
}
