package com.sytera.wow.ui.widget.SortListView;

import java.io.UnsupportedEncodingException;

/**
 * Spells Chinese characters by the initial letter of their pinyin, for the A-Z index.
 * The level-1 characters of GB2312 (3755 common characters) are ordered by pinyin, so the
 * initial follows from the character's GB2312 area/position code. Other characters (ASCII,
 * rare characters) are kept as they are.
 */
public class CharacterParser {

    /** First area/position code of each initial in the level-1 block; I, U and V have none. */
    private static final int[] CODES = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    private static final char[] LETTERS = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k',
            'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    /** One past the last code of the level-1 block. */
    private static final int END_CODE = 5590;

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Replaces each level-1 Chinese character of chs by its lower-case pinyin initial, e.g.
     * "白菜" gives "bc".
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            char initial = initialOf(c);
            sb.append(initial != 0 ? initial : c);
        }
        return sb.toString();
    }

    private char initialOf(char c) {
        if (c < 0x80) {
            return 0;
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return 0;
        }
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        if (code < CODES[0] || code >= END_CODE) {
            return 0;
        }
        for (int i = CODES.length - 1; i >= 0; i--) {
            if (code >= CODES[i]) {
                return LETTERS[i];
            }
        }
        return 0;
    }
}
