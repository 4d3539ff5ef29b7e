/*
 * Orders National entries by their pinyin index string, with "#" before all others, "@" after all
 * others, and plain string comparison otherwise; a null index throws.
 */
package app.util2;

import com.valtatra.sipps.business.renzheng.model.National;

import java.util.Comparator;

public class PinyinIndexComparator implements Comparator<National> {

    @Override
    public int compare(National o1, National o2) {
        if (o1.getPinyin_index().equals(o2.getPinyin_index())) {
            return 0;
        } else if (o1.getPinyin_index().equals("#") || o2.getPinyin_index().equals("@")) {
            return -1;
        } else if (o1.getPinyin_index().equals("@") || o2.getPinyin_index().equals("#")) {
            return 1;
        } else {
            return o1.getPinyin_index().compareTo(o2.getPinyin_index());
        }
    }
}
