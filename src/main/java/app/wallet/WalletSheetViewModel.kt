package app.wallet

import accountpicker.BaseViewModel

/**
 * A title row of the wallet sheet ("add a bank account", "add a card"): its text and whether it
 * can be chosen.
 */
class WalletSheetViewModel(val title: String, val isEnabled: Boolean) : BaseViewModel()
