/*
 * Turns a non-negative long into words by peeling crores, lakhs, thousands and hundreds off the
 * top, and writes each group with belowHundred.
 */
package com.app.utils;

/**
 * Writes an amount in English words, grouped the Indian way (thousand, lakh, crore), e.g. 125300
 * gives "one lakh twenty five thousand three hundred".
 */
public class EnglishNumberToWords {

    private static final String[] UNITS = {"", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"};

    public static String convert(long number) {
        if (number == 0)
            return "zero";
        String words = "";
        // The crore count can exceed ninety nine, so that group recurses into convert, e.g.
        // 250000000 gives twenty five crore.
        if (number >= 10000000) {
            words += convert(number / 10000000) + " crore ";
            number %= 10000000;
        }
        if (number >= 100000) {
            // After the crore step the number is below 10000000, so fewer than 100 lakhs remain
            // and belowHundred's tables cover the group; the same holds for thousands.
            words += belowHundred((int) (number / 100000)) + " lakh ";
            number %= 100000;
        }
        if (number >= 1000) {
            words += belowHundred((int) (number / 1000)) + " thousand ";
            number %= 1000;
        }
        if (number >= 100) {
            words += UNITS[(int) (number / 100)] + " hundred ";
            number %= 100;
        }
        // The trim drops the trailing space left when the last group is zero, e.g. 100 gives one
        // hundred.
        return (words + belowHundred((int) number)).trim();
    }

    private static String belowHundred(int number) {
        return number < 20 ? UNITS[number] : (TENS[number / 10] + " " + UNITS[number % 10]).trim();
    }
}
