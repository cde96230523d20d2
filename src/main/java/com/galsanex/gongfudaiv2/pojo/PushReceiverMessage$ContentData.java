package com.galsanex.gongfudaiv2.pojo;
