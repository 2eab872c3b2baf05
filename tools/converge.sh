#!/usr/bin/env bash
# Finds the files on left-out.txt that compile together with the build, in a copy of the tree, and takes
# them off left-out.txt. New files (not in the first commit) that break the plain build go onto it.
#   bash tools/converge.sh        (from the project's root; 20-40 builds of about 45 s each)
# Files named in the optional reasons file ($REASONS: path<TAB>reason lines) stay out.
set -u
ROOT=$(pwd); SNAP=$(mktemp -d); W=$SNAP/work; mkdir -p "$W"
tar cf - --exclude='./target*' . | (cd "$W" && tar xf -)
cd "$W"
grep -v '^#' left-out.txt | grep -v '^$' | grep -v 'com/syneno/snapcial/R\.\([0-9]\.\)\?java' > "$SNAP/cand"
if [ -n "${REASONS:-}" ] && [ -f "$REASONS" ]; then
  cut -f1 "$REASONS" | sed 's#^src/main/java/##' | sort -u > "$SNAP/reasoned"
  grep -vxF -f "$SNAP/reasoned" "$SNAP/cand" > "$SNAP/c0"; mv "$SNAP/c0" "$SNAP/cand"
fi
cp left-out.txt "$SNAP/left-out.0"
for i in $(seq 1 40); do
  mvn -B -o -q compile -Dbuild.dir="$W/target-conv" -Dbring.in="$SNAP/cand" > "$SNAP/log" 2>&1; rc=$?
  grep -E '^\[ERROR\] (file|/)' "$SNAP/log" | sed -E 's#.*src-build/([^:]+\.(kt|java)).*#\1#' | grep -v '^\[ERROR\]' | sort -u > "$SNAP/bad"
  # a compiler back-end crash names the class, not the file
  for c in $(grep -A2 'Exception while generating code for' "$SNAP/log" | grep -oE 'index:0 type:[a-zA-Z0-9_.]+' | sed 's/.*type://' | sort -u); do
    f=$(grep -rlE "(class|object) ${c##*.}\\b" "target-conv/src-build/$(echo "${c%.*}" | tr . /)" 2>/dev/null | head -1)
    [ -n "$f" ] && echo "${f#target-conv/src-build/}" >> "$SNAP/bad"
  done
  echo "converge $i: $(wc -l < "$SNAP/cand") candidates, build rc $rc, $(wc -l < "$SNAP/bad") failing files"
  [ $rc -eq 0 ] && break
  [ -s "$SNAP/bad" ] || { grep ERROR "$SNAP/log" | head -20; exit 1; }
  grep -vxF -f "$SNAP/bad" "$SNAP/cand" > "$SNAP/c2"
  grep -vxF -f "$SNAP/cand" "$SNAP/bad" | while read -r f; do grep -qxF "$f" left-out.txt || echo "$f" >> left-out.txt; done
  mv "$SNAP/c2" "$SNAP/cand"
done
[ $rc -eq 0 ] || exit 1
cd "$ROOT"
diff <(sort "$SNAP/left-out.0") <(sort "$W/left-out.txt") | sed -n 's/^> //p' > "$SNAP/newbad"
python3 - "$SNAP/cand" "$SNAP/newbad" <<'PY'
import sys
cand = set(l.strip() for l in open(sys.argv[1]) if l.strip())
new = [l.strip() for l in open(sys.argv[2]) if l.strip()]
lines = open('left-out.txt').read().rstrip('\n').split('\n')
out = [l for l in lines if l.strip() not in cand] + [n for n in new if n not in lines]
open('left-out.txt', 'w').write('\n'.join(out) + '\n')
print(f'{len(cand)} files taken off left-out.txt, {len(new)} new files put on it')
PY
rm -rf "$SNAP"
