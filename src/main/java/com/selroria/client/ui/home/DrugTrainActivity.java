/*
 * Sets ArticleListActivity's category to 药店培训 and inherits everything else.
 */
package com.selroria.client.ui.home;

/** The pharmacy training articles. */
public class DrugTrainActivity extends ArticleListActivity {
    @Override
    protected String getCategory() {
        return "药店培训";
    }
}
