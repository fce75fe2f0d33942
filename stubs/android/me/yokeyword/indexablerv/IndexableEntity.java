// Stand-in for indexablerv (me.yokeyword.indexablerv), which Maven Central does not serve: an entity the list indexes
// by the first letter of one of its fields.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /**
     * This stub passes only the initials here, where the library passes the full pinyin.
     */
    void setFieldPinyinIndexBy(String pinyin);
}
