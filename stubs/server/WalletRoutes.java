/*
 * Stand-in backend (see BackendServer): the wallet: balances per channel, income orders, withdrawals and their records, the bound CITIC card (jobs 31–38).
 */
package server;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(BackendServer s) {
    }
}
