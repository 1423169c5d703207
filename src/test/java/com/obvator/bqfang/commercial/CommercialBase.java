package com.obvator.bqfang.commercial;

import com.obvator.bqfang.AppTest;

/**
 * The commercial tests' base (AppTest opens ButterKnife's clicks before each test and runs the
 * looper after it).
 */
abstract class CommercialBase extends AppTest {
}
