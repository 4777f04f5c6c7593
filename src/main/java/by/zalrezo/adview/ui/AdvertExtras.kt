package by.zalrezo.adview.ui

/**
 * Extra data of the advert on screen, held by the view model's advertExtras. Nothing sets or reads
 * a member of it anywhere in the code, so it carries none.
 */
class AdvertExtras
