/*
 * Sets ArticleListActivity's category to 诊所专区 and inherits everything else.
 */
package com.selroria.client.ui.home;

/** The articles of the clinic corner. */
public class ClinicListActivity extends ArticleListActivity {
    @Override
    protected String getCategory() {
        return "诊所专区";
    }
}
