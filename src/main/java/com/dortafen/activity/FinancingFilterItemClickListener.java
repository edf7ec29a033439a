/*
 * Applies a choice from one of FinancingListActivity's four filter menus. selectedMenu picks the
 * menu, and the clicked position is stored in the matching menuSelections slot and shown on that
 * menu's label. The list then reloads from page 1 and the menu closes.
 */
package com.dortafen.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.meijiahui.R;

final class FinancingFilterItemClickListener implements AdapterView.OnItemClickListener {
	final FinancingListActivity activity;

    FinancingFilterItemClickListener(FinancingListActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Cases 0 to 3 are investment date, income, first price and sale status. They match
		// FinancingListRequest's year, expectEarn, investMoney and saleStatus fields.
		switch (activity.selectedMenu) {
		case 0:
			activity.menuSelections[0] = position;
			// Position 0 is the no-filter entry: the label falls back to its default string
			// resource, and FinancingListRequest sends an empty value for it.
			if(position != 0 )
				activity.investmentText.setText((CharSequence) activity.investmentMenu.get(position));
			else
				activity.investmentText.setText(activity.getResources().getString(R.string.investment_date));
			
			// Setting page 1 and a total of 0 before loadList makes the reply replace the list
			// instead of appending to it, since FinancingListResponseListener clears listItems
			// only on page 1.
			activity.currentPage = 1;
			activity.totalPages = 0;
			activity.loadList();
			activity.hideMenu();
			break;
		case 1:
			activity.menuSelections[1] = position;
			if(position != 0 )
				activity.incomeText.setText((CharSequence) activity.incomeMenu.get(position));
			else
				activity.incomeText.setText(activity.getResources().getString(R.string.income));
			
			activity.currentPage = 1;
			activity.totalPages = 0;
			activity.loadList();
			activity.hideMenu();
			break;
		case 2:
			activity.menuSelections[2] = position;
			if(position != 0 )
				activity.firstPriceText.setText((CharSequence) activity.firstPriceMenu.get(position));
			else
				activity.firstPriceText.setText(activity.getResources().getString(R.string.investment_firstprice));
			
			activity.currentPage = 1;
			activity.totalPages = 0;
			activity.loadList();
			activity.hideMenu();
			break;
		case 3:
			activity.menuSelections[3] = position;
			if(position != 0 )
				activity.statusText.setText((CharSequence) activity.statusMenu.get(position));
			else
				activity.statusText.setText(activity.getResources().getString(R.string.sale_status));
			
			activity.currentPage = 1;
			activity.totalPages = 0;
			activity.loadList();
			activity.hideMenu();
			break;
		// Any other selectedMenu value leaves selections, labels and the list unchanged.
		default:
			break;
		}
		
	}

}
