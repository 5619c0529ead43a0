package com.braleno.taxidriver.mvp.wallet.ui.fragment
