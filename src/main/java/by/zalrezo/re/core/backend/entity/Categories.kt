package by.zalrezo.re.core.backend.entity

/**
 * Category ids share a thousands-based scheme: each group's children fall between PARENT_ID and
 * the next thousand, e.g. 1010 to 1120 under 1000.
 */
object Categories {

  object RealEstate {
    const val PARENT_ID = 1000L
    const val APARTMENTS = 1010L //Квартиры
    const val HOUSES = 1020L //Дома
    const val GARAGES = 1030L //Гаражи
    const val ROOMS = 1040L //Комнаты
    const val COMMERCIAL = 1050L //Коммерческая недвижимость
    const val PLOT_OF_LAND = 1080L //Земельные участки
    const val NEW_BUILDINGS = 1120L //Новостройки

  }

  object Auto {
    const val PARENT_ID = 2000L
    const val CARS = 2010L //Автомобили
    const val TRAILERS = 2020L //Прицепы
    const val MOTO = 2030L //Мотоциклы
    const val SPARE_PARTS = 2040L //Запчасти
    const val WATER_TRANSPORT = 2050L //Водный транспорт
    const val TRUCKS = 2060L //Грузовики
    const val INSTRUMENTS = 2070L //Инструменты
    const val AGROTECHNIC = 2080L //Сельхозтехника
    const val SPECIAL = 2090L //Спецтехника
    /**
     * Values are not in declaration order; 2075 sits between 2070 and 2080.
     */
    const val TIRES = 2075L //Шины
    const val ACCESSORIES = 2045L //Аксессуары
  }
}
