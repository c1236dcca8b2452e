/*
 * Callback pair: one reports a tag class chosen under a parent position, the other confirms the
 * level, its value, includes, the checked items per key and the tag class.
 */
package com.renlelin.www.qyhmobile.listener;

import java.util.List;
import java.util.Map;

public interface CustomClassifyListaner {
    void selectedTagClass(String tagClass, int parentPosition);

    void confirmSelected(String level, String levelValue, String includes, Map<String, List<String>> confirmCheckedItem, String tagClass);
}
