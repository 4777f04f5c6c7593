package by.zalrezo.photopicker.ui.widget.dragselect
