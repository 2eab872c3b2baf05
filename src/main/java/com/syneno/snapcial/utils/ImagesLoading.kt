package com.syneno.snapcial.utils
