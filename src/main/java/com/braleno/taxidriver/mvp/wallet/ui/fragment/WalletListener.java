/*
 * Defines the callback contract a wallet screen uses to read income orders, amount strings and a
 * page type from its host, and to report select-all toggles.
 */
package com.braleno.taxidriver.mvp.wallet.ui.fragment;

import com.braleno.taxidriver.mvp.wallet.bean.WalletIncomeOrderBean;

import java.util.List;

public interface WalletListener {

    public List<WalletIncomeOrderBean.ResultDTO> walletIncomeOrderBean();

    public String getMAmountWithoutFormat();

    public String getMTotalAmount();

    public int getMPageType();

    public void clickSelectAll(boolean isSelected);
}
