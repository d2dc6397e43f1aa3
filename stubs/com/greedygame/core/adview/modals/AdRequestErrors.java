// Stand-in for the GreedyGame ads SDK: the reason a load failed. The stand-in never fails.
package com.greedygame.core.adview.modals;

public class AdRequestErrors {
}
