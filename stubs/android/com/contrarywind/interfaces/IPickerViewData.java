// Stand-in for pickerview's IPickerViewData (com.contrarywind:wheelview, pulled in by com.bigkoo:pickerview), which
// Maven Central does not serve: the text a picker row shows for an item.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
